package net.dalvavo.table.provider;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.provider.EcoreEditPlugin;

/**
 * This is the central singleton for the Table edit plugin.
 */
public final class TableEditPlugin extends EMFPlugin {
	/**
	 * Keep track of the singleton.
	 */
	public static final TableEditPlugin INSTANCE = new TableEditPlugin();

	/**
	 * Keep track of the singleton.
	 */
	private static TableEditPluginImpl eclipsePlugin;

	/**
	 * Create the instance.
	 */
	public TableEditPlugin() {
		super(new ResourceLocator [] {
			EcoreEditPlugin.INSTANCE,
		});
	}

	/**
	 * Returns the master resource locator that will include all others.
	 */
	public ResourceLocator getPluginResourceLocator() {
		// Stays null until the platform constructs TableEditPluginImpl, so this returns null when
		// the code runs outside Eclipse.
		return eclipsePlugin;
	}

	/**
	 * Returns the singleton instance of the Eclipse plugin.
	 * @return the singleton instance.
	 */
	public static TableEditPluginImpl getEclipsePlugin() {
		return eclipsePlugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 */
	public static class TableEditPluginImpl extends EclipsePlugin {
		/**
		 * Creates an instance.
		 */
		public TableEditPluginImpl() {
			super();

			// Remember the static instance.
			//
			eclipsePlugin = this;
		}
	}

}
