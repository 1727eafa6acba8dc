/*
 * Holds one sound name, fixed at construction, as kept in the saved sounds list.
 */
package Util;

public class Sounds {

	private String Nombre;

	public Sounds(String Nombre) {
		this.Nombre = Nombre;
	}

	public String getNombre() {
		return Nombre;
	}
}
