/*
 * Stores metadata as a map from key to Metadato, where each key can hold several values in
 * insertion order. Namespace and prefix can be set per key, but only once the key exists. When
 * they are unset, the getters return the default model's URI and prefix. Every per-key accessor
 * except getValores throws MetadatoNotFoundException for a key never put.
 */
package org.melsanor.atica.servicios.alfresco.xmp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Set;

import org.melsanor.atica.servicios.alfresco.exceptions.MetadatoNotFoundException;

public class Metadatos implements Serializable
{
	private static final long serialVersionUID = 2965160455870805580L;
	
	protected Hashtable<String, Metadato> metadatos= new Hashtable<String, Metadato>();
	
	/**
	 * The first value for a key creates a Metadato named after it. Later values append to the list
	 * that Metadato returns from getValores, so put("a","x") twice gives ["x","x"].
	 */
	public void put(String clave, String valor)
	{
		Metadato m;
		ArrayList<String> valores = null;
		
		if(this.metadatos.containsKey(clave))
			valores =  metadatos.get(clave).getValores();
		else
		{
			m= new Metadato();
			m.setNombre(clave);
			valores = m.getValores();
			this.metadatos.put(clave, m); 
		}		
		valores.add(valor);
		
	}
	
	/**
	 * An unknown key returns null, not an empty list.
	 */
	public ArrayList<String> getValores(String clave)
	{   
		if(this.metadatos.containsKey(clave))
			return this.metadatos.get(clave).getValores();
		return null;
	}
	
	public Set<String>  getClaves()
	{
		// Hashtable.keySet is a live view, so later puts show up in it.
		return this.metadatos.keySet();
	}
	
	public int cuantos()
	{
		return this.metadatos.size();
	}
	
	public Hashtable<String, Metadato> getMetadatos()
	{
		return metadatos;
	}
	
	public void setMetadatos(Hashtable<String, Metadato> metadatos)
	{
		// The caller's table is kept as the store itself, so later changes through either
		// reference affect both.
		this.metadatos = metadatos;
	}
	
	public void setNamespace(String clave, String space, String prefix) throws MetadatoNotFoundException
	{  
		Metadato m = this.metadatos.get(clave);
		if(m==null)
			throw new MetadatoNotFoundException("El metadato " + clave +" no ha sido usado con anterioridad");
		m.setNamespace(space);
		m.setPrefix(prefix);
	}
	
	public String getNamespace(String clave) throws MetadatoNotFoundException
	{
		Metadato m = this.metadatos.get(clave);
		if(m==null)
			throw new MetadatoNotFoundException("El metadato " + clave +" no ha sido usado con anterioridad");
		String ns = m.getNamespace();
		if(ns==null)
			return "http://www.alfresco.org/model/modelodigitalizacioncertificada/1.0";
		return ns;
	}
	
	public String getPrefix(String clave) throws MetadatoNotFoundException
	{
		Metadato m = this.metadatos.get(clave);
		if(m==null)
			throw new MetadatoNotFoundException("El metadato " + clave +" no ha sido usado con anterioridad");
		String prefix = m.getPrefix();
		// The default model's own name is its prefix.
		if(prefix==null)
			return "modelodigitalizacioncertificada";
		return prefix;
	}

}
