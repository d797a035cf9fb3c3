package net.dalvavo.table.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.table.DataQuery;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.table.DataQuery} object.
 */
public class ReferenceItemProvider extends ElementTypeItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public ReferenceItemProvider(AdapterFactory adapterFactory) {
		// getText casts to DataQuery, so this provider must only adapt DataQuery instances.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The ElementTypeItemProvider call creates and fills the list first. The two DataQuery
			// descriptors are then appended after the inherited ones.
			super.getPropertyDescriptors(object);

			addDependencyPropertyDescriptor(object);
			addDistinguishablePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Dependency feature.
	 */
	protected void addDependencyPropertyDescriptor(Object object) {
		// Dependency is not settable (false), so it is read-only in the property sheet. It has no
		// image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DataQuery_dependency_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DataQuery_dependency_feature", "_UI_DataQuery_type"),
				 TablePackage.Literals.DATA_QUERY__DEPENDENCY,
				 false,
				 false,
				 false,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Distinguishable feature.
	 */
	protected void addDistinguishablePropertyDescriptor(Object object) {
		// Distinguishable is settable and shown with the boolean image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_DataQuery_distinguishable_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_DataQuery_distinguishable_feature", "_UI_DataQuery_type"),
				 TablePackage.Literals.DATA_QUERY__DISTINGUISHABLE,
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
	@Override
	protected boolean shouldComposeCreationImage() {
		return true;
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// A non-DataQuery argument makes this cast throw ClassCastException.
		DataQuery dataQuery = (DataQuery)object;
		return getString("_UI_DataQuery_type") + " " + dataQuery.isDistinguishable();
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(DataQuery.class)) {
			// Literal ID 5 must match the DataQuery feature numbering in TablePackage. It triggers
			// a label-only refresh.
			case 5:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	@Override
	protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object) {
		// This adds nothing beyond the child descriptors offered by ElementTypeItemProvider.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

}
