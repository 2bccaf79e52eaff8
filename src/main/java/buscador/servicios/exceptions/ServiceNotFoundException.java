package buscador.servicios.exceptions;

/**
 * Thrown by BuscadorServiciosAtica when a service can't be obtained.
 */
public class ServiceNotFoundException extends Exception
{
	private static final long serialVersionUID = 1L;

	public ServiceNotFoundException(String mensaje, Throwable causa)
	{
		super(mensaje, causa);
	}
}
