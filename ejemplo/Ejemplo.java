import buscador.servicios.BuscadorServiciosAtica;
import buscador.servicios.exceptions.ServiceNotFoundException;

/**
 * A caller of the library: looks up each name given on the command line and prints what it finds.
 */
public class Ejemplo
{
	public static void main(String[] args)
	{
		for (String nombre : args)
		{
			try
			{
				System.out.println(nombre + " = " + BuscadorServiciosAtica.obtenerServicio(nombre));
			}
			catch (ServiceNotFoundException e)
			{
				System.out.println(nombre + ": " + e.getMessage());
			}
		}
	}
}
