package net.dalvavo.table.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.table.Cell;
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
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.table.Cell} object.
 */
public class CellItemProvider 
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
	public CellItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The descriptors are built on first call and reused afterwards. The superclass call
		// creates the list that the add methods append to.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			// The order of these calls fixes the order of the descriptors in the returned list.
			addRowTuplePropertyDescriptor(object);
			addColumnTuplePropertyDescriptor(object);
			addColumnIndexPropertyDescriptor(object);
			addColspanPropertyDescriptor(object);
			addRowspanPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Row Tuple feature.
	 */
	protected void addRowTuplePropertyDescriptor(Object object) {
		// The row tuple is settable and single-line, and its choices are sorted (true). It has no
		// static image, category or filter flags.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Cell_rowTuple_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Cell_rowTuple_feature", "_UI_Cell_type"),
				 TablePackage.Literals.CELL__ROW_TUPLE,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Column Tuple feature.
	 */
	protected void addColumnTuplePropertyDescriptor(Object object) {
		// The column tuple uses the same flags as the row tuple: settable, single-line, sorted
		// choices.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Cell_columnTuple_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Cell_columnTuple_feature", "_UI_Cell_type"),
				 TablePackage.Literals.CELL__COLUMN_TUPLE,
				 true,
				 false,
				 true,
				 null,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Column Index feature.
	 */
	protected void addColumnIndexPropertyDescriptor(Object object) {
		// The column index is not settable (false), so it is read-only through this descriptor. It
		// is shown with the integral image.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Cell_columnIndex_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Cell_columnIndex_feature", "_UI_Cell_type"),
				 TablePackage.Literals.CELL__COLUMN_INDEX,
				 false,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Colspan feature.
	 */
	protected void addColspanPropertyDescriptor(Object object) {
		// Colspan is a settable single-line integer value. Its choices are not sorted.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Cell_colspan_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Cell_colspan_feature", "_UI_Cell_type"),
				 TablePackage.Literals.CELL__COLSPAN,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This adds a property descriptor for the Rowspan feature.
	 */
	protected void addRowspanPropertyDescriptor(Object object) {
		// Rowspan uses the same flags as colspan.
		itemPropertyDescriptors.add
			(createItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getResourceLocator(),
				 getString("_UI_Cell_rowspan_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_Cell_rowspan_feature", "_UI_Cell_type"),
				 TablePackage.Literals.CELL__ROWSPAN,
				 true,
				 false,
				 false,
				 ItemPropertyDescriptor.INTEGRAL_VALUE_IMAGE,
				 null,
				 null));
	}

	/**
	 * This returns the Cell icon.
	 */
	public Object getImage(Object object) {
		// The path is resolved through getResourceLocator, that is, TableEditPlugin.INSTANCE.
		// overlayImage may decorate the base icon.
		return overlayImage(object, getResourceLocator().getImage("full/obj16/Cell"));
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
		Cell cell = (Cell)object;
		// The label is the type text, a space and the column index, for example type text followed
		// by " 3".
		return getString("_UI_Cell_type") + " " + cell.getColumnIndex();
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(Cell.class)) {
			// Literal IDs 2 to 4 must match the Cell feature numbering in TablePackage. A change
			// to any of them refreshes only the label. Other IDs go to the superclass.
			case 2:
			case 3:
			case 4:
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
		// Strings and images come from the edit plugin singleton, whose constructor also passes
		// EcoreEditPlugin.INSTANCE to EMFPlugin.
		return TableEditPlugin.INSTANCE;
	}

}
