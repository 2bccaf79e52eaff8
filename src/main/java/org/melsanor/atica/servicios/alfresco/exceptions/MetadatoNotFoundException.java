package org.melsanor.atica.servicios.alfresco.exceptions;

/**
 * Thrown by Metadatos for a key that was never put.
 */
public class MetadatoNotFoundException extends Exception
{
	private static final long serialVersionUID = 1L;

	public MetadatoNotFoundException(String mensaje)
	{
		super(mensaje);
	}
}
