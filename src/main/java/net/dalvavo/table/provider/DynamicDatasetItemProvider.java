package net.dalvavo.table.provider;

import java.util.Collection;
import java.util.List;

import net.dalvavo.table.DynamicDataset;
import net.dalvavo.table.TableFactory;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link net.dalvavo.table.DynamicDataset} object.
 */
public class DynamicDatasetItemProvider extends DatasetItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public DynamicDatasetItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// This adds no descriptors of its own. The result is exactly the Dataset descriptors.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	@Override
	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
		// The list is built on the first call and cached. It decides which contained objects
		// appear as children, and which feature Add, Remove and Move commands target.
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(TablePackage.Literals.DYNAMIC_DATASET__SOURCE);
			childrenFeatures.add(TablePackage.Literals.DYNAMIC_DATASET__QUERIES);
			childrenFeatures.add(TablePackage.Literals.DYNAMIC_DATASET__ROOT_QUERY);
		}
		return childrenFeatures;
	}

	/**
	 * This returns the child feature for the given <code>child</code>.
	 */
	@Override
	protected EStructuralFeature getChildFeature(Object object, Object child) {
		return super.getChildFeature(object, child);
	}

	/**
	 * This returns the DynamicDataset icon.
	 */
	@Override
	public Object getImage(Object object) {
		return overlayImage(object, getResourceLocator().getImage("full/obj16/DynamicDataset"));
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
		DynamicDataset dynamicDataset = (DynamicDataset)object;
		// The label uses the DynamicDataset type text but the projectable flag inherited from
		// Dataset.
		return getString("_UI_DynamicDataset_type") + " " + dynamicDataset.isProjectable();
	}
	

	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		updateChildren(notification);

		switch (notification.getFeatureID(DynamicDataset.class)) {
			// Literal IDs 4 to 6 must match the numbering of the three children features. The
			// refresh here updates content (true) without a label update (false), so viewers
			// re-read the children.
			case 4:
			case 5:
			case 6:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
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
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Three source kinds are offered for the single source feature.
		newChildDescriptors.add
			(createChildParameter
				(TablePackage.Literals.DYNAMIC_DATASET__SOURCE,
				 TableFactory.eINSTANCE.createModelSource()));

		newChildDescriptors.add
			(createChildParameter
				(TablePackage.Literals.DYNAMIC_DATASET__SOURCE,
				 TableFactory.eINSTANCE.createDiagramSource()));

		newChildDescriptors.add
			(createChildParameter
				(TablePackage.Literals.DYNAMIC_DATASET__SOURCE,
				 TableFactory.eINSTANCE.createElementSource()));

		// Four query kinds are offered under the queries feature.
		newChildDescriptors.add
			(createChildParameter
				(TablePackage.Literals.DYNAMIC_DATASET__QUERIES,
				 TableFactory.eINSTANCE.createDataQuery()));

		newChildDescriptors.add
			(createChildParameter
				(TablePackage.Literals.DYNAMIC_DATASET__QUERIES,
				 TableFactory.eINSTANCE.createAttributeQuery()));

		newChildDescriptors.add
			(createChildParameter
				(TablePackage.Literals.DYNAMIC_DATASET__QUERIES,
				 TableFactory.eINSTANCE.createOperationQuery()));

		newChildDescriptors.add
			(createChildParameter
				(TablePackage.Literals.DYNAMIC_DATASET__QUERIES,
				 TableFactory.eINSTANCE.createScriptQuery()));

		// DataQuery is offered under both queries and rootQuery. getCreateChildText qualifies
		// these two features for that reason.
		newChildDescriptors.add
			(createChildParameter
				(TablePackage.Literals.DYNAMIC_DATASET__ROOT_QUERY,
				 TableFactory.eINSTANCE.createDataQuery()));
	}

	/**
	 * This returns a label text that describes the children objects that can be created under this object.
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		Object childFeature = feature;
		Object childObject = child;

		// Because the same child type can go under two features, the plain menu text would be
		// ambiguous. The qualified text lists the child type, feature name and owner type.
		boolean qualify =
			childFeature == TablePackage.Literals.DYNAMIC_DATASET__QUERIES ||
			childFeature == TablePackage.Literals.DYNAMIC_DATASET__ROOT_QUERY;

		if (qualify) {
			return getString
				("_UI_CreateChild_text2",
				 new Object[] { getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner) });
		}
		// Source children keep the superclass text, since each source type appears under only one
		// feature.
		return super.getCreateChildText(owner, feature, child, selection);
	}

}
