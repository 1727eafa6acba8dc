/*
 * Pairs a name with an ID, both fixed at construction; the favourites list stores these and shows
 * the name.
 */
package Util;

public class PlayList {

	private String Nombre;
	private String ID;

	public PlayList(String Nombre, String ID) {
		this.Nombre = Nombre;
		this.ID = ID;
	}

	public String getNombre() {
		return Nombre;
	}

	public String getID() {
		return ID;
	}
}
