package grid.edit;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Gives the objects that have no place yet a place in an editing domain.
 */
public final class DomainCommandFactory {

    private DomainCommandFactory() {
    }

    /**
     * Adds the objects that are in no resource and no container to the contents of the domain's
     * first resource.
     */
    public static Command create(EditingDomain domain, Collection<?> objects) {
        // Objects that are not EObjects are ignored, as are objects already held by a resource or
        // a container.
        List<EObject> homeless = objects.stream().filter(EObject.class::isInstance).map(EObject.class::cast)
                .filter(object -> object.eResource() == null && object.eContainer() == null)
                .collect(Collectors.toList());
        if (homeless.isEmpty()) {
            // Nothing to place gives the identity command, which CommandCombiner leaves out of a
            // chain.
            return IdentityCommand.INSTANCE;
        }
        EList<Resource> resources = domain.getResourceSet().getResources();
        if (resources.isEmpty()) {
            // With no resource to add to, the command cannot execute.
            return UnexecutableCommand.INSTANCE;
        }
        // The objects go to the contents of the first resource only.
        return new AddCommand(domain, resources.get(0).getContents(), homeless);
    }

}
