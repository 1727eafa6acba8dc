package com.dornelor.esounds;

/**
* <p> Clase para manejar las capacidades que tendrá nuestra 
* aplicación Android
*/
public final class Manifest {

	/**
	* Tipo de permiso a ser utilizado al construir nuestro manifiesto
	* 
	*/	
    public static final class permission {

        /**
         * Full permission name kept as a constant so code can refer to it without repeating the
         * string.
         */
        public static final java.lang.String C2D_MESSAGE = "com.DorneLor.UniversalCode.permission.C2D_MESSAGE";
    }
}
