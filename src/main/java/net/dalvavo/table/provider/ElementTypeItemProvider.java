package net.dalvavo.table.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * This is the item provider adapter for a {@link net.dalvavo.table.ElementType} object.
 */
public class ElementTypeItemProvider extends DatasetItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public ElementTypeItemProvider(AdapterFactory adapterFactory) {
		// Nothing is overridden, so this behaves exactly as DatasetItemProvider.
		super(adapterFactory);
	}

}
