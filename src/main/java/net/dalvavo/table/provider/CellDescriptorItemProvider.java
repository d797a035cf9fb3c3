package net.dalvavo.table.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.table.CellDescriptor;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.provider.EModelElementItemProvider;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemFontProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.table.CellDescriptor} object.
 */
public class CellDescriptorItemProvider 
	extends EModelElementItemProvider
	implements
		IItemColorProvider,
		IItemFontProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public CellDescriptorItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built once and then cached per item provider. The superclass call creates
		// it, so it must run before the add call.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addLineWrapPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Line Wrap feature.
	 */
	protected void addLineWrapPropertyDescriptor(Object object) {
		// The arguments mean settable (true), single-line (false) and unsorted choices (false).
		// The value is shown with the boolean image and has no category or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_CellDescriptor_lineWrap_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_CellDescriptor_lineWrap_feature", "_UI_CellDescriptor_type"),
				 TablePackage.Literals.CELL_DESCRIPTOR__LINE_WRAP,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This indicates that creation images are composed for this object.
	 */
	protected boolean shouldComposeCreationImage() {
		return true;
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		CellDescriptor cellDescriptor = (CellDescriptor)object;
		// The label is the type text, a space, then "true" or "false" from isLineWrap.
		return getString("_UI_CellDescriptor_type") + " " + cellDescriptor.isLineWrap();
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(CellDescriptor.class)) {
			// Literal feature ID 1 must stay in step with the feature numbering for CellDescriptor
			// in TablePackage. It refreshes only the label, not the content.
			case 1:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Feature IDs not matched above go to the superclass, which handles the inherited
		// features.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return TableEditPlugin.INSTANCE;
	}

}
