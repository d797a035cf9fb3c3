/*
 * Element model object that points at one arbitrary EObject. It has no static features, so every
 * value is read and written reflectively from EMF's dynamic settings.
 */
package net.dalvavo.table.impl;

import net.dalvavo.table.Element;
import net.dalvavo.table.TablePackage;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Element</b></em>'.
 */
public class ElementImpl extends MinimalEObjectImpl.Container implements Element {
	/**
	 * Creates an instance; use {@link net.dalvavo.table.TableFactory} to create one.
	 */
	protected ElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TablePackage.Literals.ELEMENT;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	public EObject getObject() {
		return (EObject)eGet(TablePackage.Literals.ELEMENT__OBJECT, true);
	}

	public void setObject(EObject newObject) {
		eSet(TablePackage.Literals.ELEMENT__OBJECT, newObject);
	}

	/**
	 * The tuple is the opposite end of Tuple's elements containment, so this returns the
	 * containing tuple; to move an element, edit that list.
	 */
	public Tuple getTuple() {
		return (Tuple)eGet(TablePackage.Literals.ELEMENT__TUPLE, true);
	}
}
