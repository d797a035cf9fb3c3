package net.dalvavo.table.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.table.Dataset;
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
 * This is the item provider adapter for a {@link net.dalvavo.table.Dataset} object.
 */
public class DatasetItemProvider 
	extends EModelElementItemProvider
	implements
		IItemColorProvider,
		IItemFontProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public DatasetItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built once and cached. DynamicDatasetItemProvider relies on this method to
		// supply all of its descriptors.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// None of these three descriptors is settable, so every Dataset property is read-only
			// here.
			addElementTypePropertyDescriptor(object);
			addTupleTypePropertyDescriptor(object);
			addProjectablePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Element Type feature.
	 */
	protected void addElementTypePropertyDescriptor(Object object) {
		// The element type is read-only, single-line, and has no image or category.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Dataset_elementType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Dataset_elementType_feature", "_UI_Dataset_type"),
				 TablePackage.Literals.DATASET__ELEMENT_TYPE,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Tuple Type feature.
	 */
	protected void addTupleTypePropertyDescriptor(Object object) {
		// The tuple type uses the same read-only flags as the element type.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Dataset_tupleType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Dataset_tupleType_feature", "_UI_Dataset_type"),
				 TablePackage.Literals.DATASET__TUPLE_TYPE,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Projectable feature.
	 */
	protected void addProjectablePropertyDescriptor(Object object) {
		// Projectable is a read-only boolean. It is still shown with the boolean image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Dataset_projectable_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Dataset_projectable_feature", "_UI_Dataset_type"),
				 TablePackage.Literals.DATASET__PROJECTABLE,
				 false,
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
		Dataset dataset = (Dataset)object;
		// The label is the type text, a space, then "true" or "false" from isProjectable.
		return getString("_UI_Dataset_type") + " " + dataset.isProjectable();
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(Dataset.class)) {
			// Literal ID 3 must match the Dataset feature numbering in TablePackage. The subclass
			// handles IDs 4 to 6 itself before delegating here.
			case 3:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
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
		// Subclasses inherit this locator, so their icons and strings also resolve through
		// TableEditPlugin.INSTANCE.
		return TableEditPlugin.INSTANCE;
	}

}
