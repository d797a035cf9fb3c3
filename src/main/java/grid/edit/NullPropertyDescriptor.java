/*
 * Supplies a placeholder property descriptor with no feature, no value, no text and no image,
 * serving as its own label provider so a cell without a real property still has a descriptor.
 */
package grid.edit;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;

public class NullPropertyDescriptor extends ItemPropertyDescriptor implements IItemLabelProvider {

	public NullPropertyDescriptor(AdapterFactory factory) {
		this(factory, null);
	}

	public NullPropertyDescriptor(AdapterFactory factory, ResourceLocator resourceLocator) {
		// Display name, description and feature are all null, and the resource locator may be null
		// too.
		super(factory, resourceLocator, null, null, (EStructuralFeature) null);
	}

	@Override
	public Object getPropertyValue(Object object) {
		return null;
	}

	@Override
	public IItemLabelProvider getLabelProvider(Object object) {
		return this;
	}

	@Override
	public String getText(Object object) {
		return null;
	}

	@Override
	public Object getImage(Object object) {
		return null;
	}

}
