package net.dalvavo.table.impl;

import java.io.IOException;
import java.net.URL;

import net.dalvavo.table.TableFactory;
import net.dalvavo.table.TablePackage;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.EcoreResourceFactoryImpl;

/**
 * An implementation of the model <b>Package</b>, initialized by loading <code>table.ecore</code>.
 */
public class TablePackageImpl extends EPackageImpl implements TablePackage {
	/**
	 * The name of the serialized package beside this class.
	 */
	protected String packageFilename = "table.ecore";

	/**
	 * Static: one initialization per class loader, shared by every caller of init.
	 */
	private static boolean isInited = false;

	/**
	 * Per instance, so only this package's own load is guarded.
	 */
	private boolean isLoaded = false;

	private boolean isFixed = false;

	/**
	 * Creates the package; use {@link TablePackage#eINSTANCE} to reach it.
	 */
	private TablePackageImpl() {
		// Binds the package to the namespace URI and to the shared factory instance.
		super(eNS_URI, TableFactory.eINSTANCE);
	}

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 */
	public static TablePackage init() {
		// Once initialized, later calls return whatever the registry holds for the URI instead of
		// building again.
		if (isInited) return (TablePackage)EPackage.Registry.INSTANCE.getEPackage(TablePackage.eNS_URI);

		// Obtain or create and register package
		Object registeredTablePackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		// An instance already registered under the URI is reused; otherwise a new one is built.
		TablePackageImpl theTablePackage = registeredTablePackage instanceof TablePackageImpl ? (TablePackageImpl)registeredTablePackage : new TablePackageImpl();

		// Set before the steps below, so a nested call to init during loading returns early
		// instead of building a second package.
		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();

		// Load packages
		theTablePackage.loadPackage();

		// Fix loaded packages
		theTablePackage.fixPackageContents();

		// Mark meta-data to indicate it can't be changed
		theTablePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(TablePackage.eNS_URI, theTablePackage);
		return theTablePackage;
	}

	/**
	 * Loads the package and any sub-packages from their serialized form.
	 */
	public void loadPackage() {
		// The flag is set before loading, so a second call does nothing, even if the first one
		// threw.
		if (isLoaded) return;
		isLoaded = true;

		// Looked up beside this class on the classpath; a missing file stops initialization with
		// an exception.
		URL url = getClass().getResource(packageFilename);
		if (url == null) {
			throw new RuntimeException("Missing serialized package: " + packageFilename);
		}
		URI uri = URI.createURI(url.toString());
		Resource resource = new EcoreResourceFactoryImpl().createResource(uri);
		try {
			// I/O failures are rethrown unchecked as WrappedException.
			resource.load(null);
		}
		catch (IOException exception) {
			throw new WrappedException(exception);
		}
		// Only the first root of the resource is taken as the package; this package copies its
		// contents.
		initializeFromLoadedEPackage(this, (EPackage)resource.getContents().get(0));
		// Places this package in a resource under its namespace URI.
		createResource(eNS_URI);
	}

	/**
	 * Fixes up the loaded package, to make it appear as if it had been programmatically built.
	 */
	public void fixPackageContents() {
		if (isFixed) return;
		// Set first, so a repeated call leaves classifiers as they are.
		isFixed = true;
		fixEClassifiers();
	}

	/**
	 * Sets the instance class on the given classifier.
	 */
	@Override
	protected void fixInstanceClass(EClassifier eClassifier) {
		// A classifier that already names an instance class keeps it; otherwise Grid, for example,
		// becomes net.dalvavo.table.Grid.
		if (eClassifier.getInstanceClassName() == null) {
			eClassifier.setInstanceClassName("net.dalvavo.table." + eClassifier.getName());
			setGeneratedClassName(eClassifier);
		}
	}
}
