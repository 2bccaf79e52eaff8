/*
 * Checks Metadatos as a map from each key to its values in order, where a key keeps a default
 * namespace and prefix until setNamespace changes them, and only a key that was already put can be
 * given one.
 */
package org.melsanor.atica.servicios.alfresco.xmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.melsanor.atica.servicios.alfresco.exceptions.MetadatoNotFoundException;

public class MetadatosTest
{
	private static final String URI_POR_DEFECTO = "http://www.alfresco.org/model/modelodigitalizacioncertificada/1.0";

	@Test
	public void unaClaveRepetidaAnadeValores()
	{
		Metadatos metadatos = new Metadatos();
		metadatos.put("autor", "Ana");
		metadatos.put("autor", "Luis");
		metadatos.put("titulo", "Informe");
		assertEquals(Arrays.asList("Ana", "Luis"), metadatos.getValores("autor"));
		assertEquals(new HashSet<String>(Arrays.asList("autor", "titulo")), metadatos.getClaves());
		// Three puts on two keys give 2, because cuantos counts keys, not values.
		assertEquals(2, metadatos.cuantos());
		// A key that was never put gives null rather than an empty list.
		assertNull(metadatos.getValores("fecha"));
	}

	@Test
	public void namespaceYPrefijo() throws Exception
	{
		Metadatos metadatos = new Metadatos();
		metadatos.put("autor", "Ana");
		metadatos.put("titulo", "Informe");
		metadatos.setNamespace("autor", "http://purl.org/dc/elements/1.1/", "dc");
		assertEquals("http://purl.org/dc/elements/1.1/", metadatos.getNamespace("autor"));
		assertEquals("dc", metadatos.getPrefix("autor"));
		// titulo was never given a namespace, so it keeps the default URI and the prefix
		// modelodigitalizacioncertificada.
		assertEquals(URI_POR_DEFECTO, metadatos.getNamespace("titulo"));
		assertEquals("modelodigitalizacioncertificada", metadatos.getPrefix("titulo"));
		try
		{
			// fecha was never put, so setting its namespace must throw.
			metadatos.setNamespace("fecha", "http://purl.org/dc/elements/1.1/", "dc");
			fail("Se esperaba MetadatoNotFoundException");
		}
		catch (MetadatoNotFoundException e)
		{
			assertEquals("El metadato fecha no ha sido usado con anterioridad", e.getMessage());
		}
	}
}
