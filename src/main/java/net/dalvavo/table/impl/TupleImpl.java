/*
 * Tuple model object: a row of elements tied to one dataset and labelled by a string id. All
 * features are read and written reflectively.
 */
package net.dalvavo.table.impl;

import net.dalvavo.table.Dataset;
import net.dalvavo.table.Element;
import net.dalvavo.table.TablePackage;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * An implementation of the model object '<em><b>Tuple</b></em>'.
 */
public class TupleImpl extends MinimalEObjectImpl.Container implements Tuple {
	/**
	 * Creates an instance; use {@link net.dalvavo.table.TableFactory} to create one.
	 */
	protected TupleImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return TablePackage.Literals.TUPLE;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	public Dataset getDataset() {
		// The dataset reference is not a containment, so setting it leaves the dataset where it
		// already sits.
		return (Dataset)eGet(TablePackage.Literals.TUPLE__DATASET, true);
	}

	public void setDataset(Dataset newDataset) {
		eSet(TablePackage.Literals.TUPLE__DATASET, newDataset);
	}

	@SuppressWarnings("unchecked")
	public EList<Element> getElements() {
		return (EList<Element>)eGet(TablePackage.Literals.TUPLE__ELEMENTS, true);
	}

	public String getId() {
		return (String)eGet(TablePackage.Literals.TUPLE__ID, true);
	}

	public void setId(String newId) {
		eSet(TablePackage.Literals.TUPLE__ID, newId);
	}
}
