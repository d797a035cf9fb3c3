package net.dalvavo.table.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.table.Element;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemFontProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.table.Element} object.
 */
public class ElementItemProvider 
	extends ItemProviderAdapter 
	implements
		IEditingDomainItemProvider,
		IItemColorProvider,
		IItemFontProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public ElementItemProvider(AdapterFactory adapterFactory) {
		// getText reads no instance data, so this provider accepts any object.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The list is built on the first call and cached. The superclass call must create it
		// before the object descriptor is appended.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addObjectPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Object feature.
	 */
	protected void addObjectPropertyDescriptor(Object object) {
		// The object reference is settable, single-line, and its choices are sorted (true). It has
		// no static image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Element_object_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Element_object_feature", "_UI_Element_type"),
				 TablePackage.Literals.ELEMENT__OBJECT,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This returns the Element icon.
	 */
	public Object getImage(Object object) {
		// The icon path resolves through TableEditPlugin.INSTANCE. overlayImage may add a
		// decoration.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Element"));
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
		// The label is constant, so every Element shows the same text whatever its object
		// reference holds.
		return getString("_UI_Element_type");
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(Element.class)) {
			// Literal ID 0 must match the Element feature numbering in TablePackage. A change to
			// that feature refreshes only the label.
			case 0:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		// Unmatched feature IDs are handled by ItemProviderAdapter.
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
		// The same singleton serves all providers in this package that define or inherit this
		// locator.
		return TableEditPlugin.INSTANCE;
	}

}
