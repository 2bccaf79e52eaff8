package org.melsanor.atica.servicios.alfresco.xmp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of Metadatos: a key's name, its values in order, and its namespace and prefix.
 */
public class Metadato implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String nombre;
	private ArrayList<String> valores = new ArrayList<String>();
	private String namespace;
	private String prefix;

	public void setNombre(String nombre)
	{
		this.nombre = nombre;
	}

	public ArrayList<String> getValores()
	{
		return valores;
	}

	public String getNamespace()
	{
		return namespace;
	}

	public void setNamespace(String namespace)
	{
		this.namespace = namespace;
	}

	public String getPrefix()
	{
		return prefix;
	}

	public void setPrefix(String prefix)
	{
		this.prefix = prefix;
	}
}
