/*
 * Enums for document state, return mode, version change and access answer.
 */
package org.melsanor.atica.servicios.alfresco.type;

public class Constants
{
	public enum Estado {ORIGINAL, COPIA, FIRMADO}
	
	public enum TipoDevolucion {INCRUSTADO, URL}
	
	public enum TipoCambio{MINOR, MAJOR}


	public enum Acceso {acepted, declined};

}
