/*
 * Pairs a name with its code text, such as Samsung with 0060, 0587, 0178; both are fixed at
 * construction.
 */
package Util;

public class Codigo {

	private String Nombre;
	private String Codigo;

	public Codigo(String Nombre, String Codigo) {
		this.Nombre = Nombre;
		this.Codigo = Codigo;
	}

	public String getNombre() {
		return Nombre;
	}

	public String getCodigo() {
		return Codigo;
	}
}
