/*
 * Declares the table model's package constants and, in Literals, one constant for each class and
 * feature of the model, each fetched by name from the package instance. Other code uses these to
 * set features reflectively and to name them in commands and property descriptors.
 */
package net.dalvavo.table;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the model. Its contents are loaded from <code>table.ecore</code>.
 * @see net.dalvavo.table.TableFactory
 * @model kind="package"
 */
public interface TablePackage extends EPackage {
	/**
	 * The package name.
	 */
	String eNAME = "table";

	/**
	 * The package namespace URI.
	 */
	String eNS_URI = "http://www.dalvavo.net/table";

	/**
	 * The package namespace name.
	 */
	String eNS_PREFIX = "table";

	/**
	 * The singleton instance of the package.
	 */
	TablePackage eINSTANCE = net.dalvavo.table.impl.TablePackageImpl.init();

	/**
	 * Defines literals for the meta objects that represent each class and each feature of each class.
	 */
	interface Literals {
		/**
		 * Literals are filled in declaration order when the interface is first used, and each
		 * feature is read from the class constant above it, so a class constant must come before
		 * its features. A name the loaded package lacks gives null from getEClassifier or
		 * getEStructuralFeature.
		 */
		EClass TABLE = (EClass)eINSTANCE.getEClassifier("Table");
		EReference TABLE__DATASETS = (EReference)TABLE.getEStructuralFeature("datasets");
		EReference TABLE__ADDITIONAL_DATASETS = (EReference)TABLE.getEStructuralFeature("additionalDatasets");
		EReference TABLE__COLUMNS = (EReference)TABLE.getEStructuralFeature("columns");

		EClass DATASET = (EClass)eINSTANCE.getEClassifier("Dataset");
		/**
		 * Set reflectively in the example, since Dataset's interface declares no setter for it.
		 */
		EReference DATASET__ELEMENT_TYPE = (EReference)DATASET.getEStructuralFeature("elementType");
		EReference DATASET__TUPLE_TYPE = (EReference)DATASET.getEStructuralFeature("tupleType");
		EAttribute DATASET__PROJECTABLE = (EAttribute)DATASET.getEStructuralFeature("projectable");

		EClass DYNAMIC_DATASET = (EClass)eINSTANCE.getEClassifier("DynamicDataset");
		EReference DYNAMIC_DATASET__SOURCE = (EReference)DYNAMIC_DATASET.getEStructuralFeature("source");
		EReference DYNAMIC_DATASET__QUERIES = (EReference)DYNAMIC_DATASET.getEStructuralFeature("queries");
		EReference DYNAMIC_DATASET__ROOT_QUERY = (EReference)DYNAMIC_DATASET.getEStructuralFeature("rootQuery");

		/**
		 * Source and ElementType are abstract in the model; they have class constants here but no
		 * create method in TableFactory.
		 */
		EClass SOURCE = (EClass)eINSTANCE.getEClassifier("Source");
		EClass MODEL_SOURCE = (EClass)eINSTANCE.getEClassifier("ModelSource");
		EClass DIAGRAM_SOURCE = (EClass)eINSTANCE.getEClassifier("DiagramSource");
		EClass ELEMENT_SOURCE = (EClass)eINSTANCE.getEClassifier("ElementSource");
		EClass ELEMENT_TYPE = (EClass)eINSTANCE.getEClassifier("ElementType");

		EClass DATA_QUERY = (EClass)eINSTANCE.getEClassifier("DataQuery");
		EReference DATA_QUERY__DEPENDENCY = (EReference)DATA_QUERY.getEStructuralFeature("dependency");
		EAttribute DATA_QUERY__DISTINGUISHABLE = (EAttribute)DATA_QUERY.getEStructuralFeature("distinguishable");

		EClass ATTRIBUTE_QUERY = (EClass)eINSTANCE.getEClassifier("AttributeQuery");
		EClass OPERATION_QUERY = (EClass)eINSTANCE.getEClassifier("OperationQuery");
		EClass SCRIPT_QUERY = (EClass)eINSTANCE.getEClassifier("ScriptQuery");

		EClass CELL_DESCRIPTOR = (EClass)eINSTANCE.getEClassifier("CellDescriptor");
		EAttribute CELL_DESCRIPTOR__LINE_WRAP = (EAttribute)CELL_DESCRIPTOR.getEStructuralFeature("lineWrap");

		EClass CELL = (EClass)eINSTANCE.getEClassifier("Cell");
		EReference CELL__ROW_TUPLE = (EReference)CELL.getEStructuralFeature("rowTuple");
		EReference CELL__COLUMN_TUPLE = (EReference)CELL.getEStructuralFeature("columnTuple");
		EAttribute CELL__COLUMN_INDEX = (EAttribute)CELL.getEStructuralFeature("columnIndex");
		EAttribute CELL__COLSPAN = (EAttribute)CELL.getEStructuralFeature("colspan");
		EAttribute CELL__ROWSPAN = (EAttribute)CELL.getEStructuralFeature("rowspan");

		EClass ELEMENT = (EClass)eINSTANCE.getEClassifier("Element");
		/**
		 * CellPropertyFactory builds each cell's property on this feature, so a cell shows and
		 * edits its element's object.
		 */
		EReference ELEMENT__OBJECT = (EReference)ELEMENT.getEStructuralFeature("object");
		/**
		 * A container reference, the opposite of the tuple's elements, so adding an element to a
		 * tuple also sets this side.
		 */
		EReference ELEMENT__TUPLE = (EReference)ELEMENT.getEStructuralFeature("tuple");

		EClass VOID_ELEMENT = (EClass)eINSTANCE.getEClassifier("VoidElement");

		EClass GRID = (EClass)eINSTANCE.getEClassifier("Grid");
		/**
		 * A plain reference: the grid points at its table but does not contain it, so the table
		 * needs a container of its own, as in the example's resource.
		 */
		EReference GRID__TABLE = (EReference)GRID.getEStructuralFeature("table");
		EReference GRID__ROWS = (EReference)GRID.getEStructuralFeature("rows");
		EReference GRID__COLUMNS = (EReference)GRID.getEStructuralFeature("columns");
		EReference GRID__ADDITIONAL_ROWS = (EReference)GRID.getEStructuralFeature("additionalRows");

		EClass TUPLE = (EClass)eINSTANCE.getEClassifier("Tuple");
		EReference TUPLE__DATASET = (EReference)TUPLE.getEStructuralFeature("dataset");
		/**
		 * CellDescriptors removes a single cell's element from a tuple through this feature.
		 */
		EReference TUPLE__ELEMENTS = (EReference)TUPLE.getEStructuralFeature("elements");
		EAttribute TUPLE__ID = (EAttribute)TUPLE.getEStructuralFeature("id");
	}

}
