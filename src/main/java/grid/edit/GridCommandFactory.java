/*
 * Serves a Grid as an item provider whose children are its rows and which exposes no properties,
 * and builds the editing commands for it. createCommand maps the package's own command classes to
 * their builders and leaves every other class to the base class. Insert and add commands are
 * combined with extra work. An insert is combined with a per-tuple hook. An add is combined with
 * commands for the objects related to each added tuple's dataset, grouped by editing domain and
 * chained. Moves of a Tuple get a follow-up command from another hook.
 */
package grid.edit;

import com.google.common.base.MoreObjects;
import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.dalvavo.table.Dataset;
import net.dalvavo.table.Grid;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.MoveCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * Grid の行を子として提供し，挿入・追加・削除・移動のコマンドを生成する item provider です．
 */
public class GridCommandFactory extends TableItemProviderBase {
	public GridCommandFactory(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	@Override
	public Collection<?> getChildren(Object object) {
		return ((Grid) object).getRows();
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		return Collections.emptyList();
	}

	// 指定されたコマンドクラスに応じて適切な command 生成メソッドを呼び分ける
	@Override
	public Command createCommand(Object object, EditingDomain domain, Class<? extends Command> commandClass, CommandParameter commandParameter) {
		// Classes are compared with ==, so subclasses of these command classes fall through to the
		// base class.
		if (commandClass == InsertCommand.class) {
			return createInsertCommand(domain, commandParameter.getEOwner(), commandParameter.getCollection(), commandParameter.getIndex());
		}
		if (commandClass == AddCommand.class) {
			return createAddCommand(domain, commandParameter.getEOwner(), commandParameter.getCollection());
		}
		if (commandClass == DeleteRowCommand.class) {
			return createRemoveCommand(domain, commandParameter.getEOwner(), commandParameter.getCollection(), commandParameter.getIndex());
		}
		if (commandClass == DeleteTupleElementCommand.class) {
			return new DeleteTupleElementCommand(domain, commandParameter.getEOwner(), commandParameter.getCollection(), commandParameter.getIndex());
		}
		if (commandClass == RefreshGridCommand.class) {
			return new RefreshGridCommand(domain, commandParameter.getEOwner(), commandParameter.getValue());
		}
		Command cmd = super.createCommand(object, domain, commandClass, commandParameter);

		// 移動コマンドの特殊化
		if (commandClass == MoveCommand.class && commandParameter.getValue() instanceof Tuple) {
			// The generic move runs first and the Tuple-specific command is chained after it; here
			// it yields IdentityCommand, a hook for subclasses.
			return cmd.chain(createTupleMoveCommand(commandParameter.getEOwner(), (Tuple) commandParameter.getValue(), commandParameter.getIndex(), domain));
		}
		return cmd;
	}

	/**
	 * owner must be a Grid when the collection is non-empty, since the per-tuple commands are
	 * built against it; an empty or null collection yields the bare insert.
	 */
	protected Command createInsertCommand(EditingDomain domain, EObject owner, Collection<?> collection, int index) {
		Command cmd = new InsertCommand(domain, owner, collection, index);
		if (collection != null && !collection.isEmpty()) {
			cmd = CommandCombiner.combine(cmd, createTuplesCommand((Grid) owner, collection, index, domain));
		}
		return cmd;
	}

	protected Command createAddCommand(EditingDomain domain, EObject owner, Collection<?> collection) {
		Command cmd = new AddCommand(domain, owner, collection);
		if (collection != null && !collection.isEmpty()) {
			cmd = CommandCombiner.combine(cmd, createDomainCommands(collection, domain));
		}
		return cmd;
	}

	/**
	 * Builds the delete from owner and collection alone; the index is not passed on.
	 */
	protected Command createRemoveCommand(EditingDomain domain, EObject owner, Collection<?> collection, int index) {
		return new DeleteRowCommand(domain, owner, collection);
	}

	///////////////////////////////////////////////////////////////
	// Tuples
	///////////////////////////////////////////////////////////////

	protected Command createTuplesCommand(Grid owner, Collection<?> values, int index, EditingDomain domain) {
		// Non-Tuple values are skipped, and so are tuples whose hook returns IdentityCommand. If
		// no command remains the result is IdentityCommand.INSTANCE; a single remaining command is
		// returned unwrapped rather than inside the compound.
		CompoundCommand cmd = new CompoundCommand();
		for (Tuple tuple : Iterables.filter(values, Tuple.class)) {
			Command appender = createTupleCommand(owner, tuple, domain);
			if (appender != IdentityCommand.INSTANCE) {
				cmd.append(appender);
			}
		}
		return cmd.isEmpty() ? IdentityCommand.INSTANCE : cmd.unwrap();
	}

	// サブクラスで各 tuple に対する付加的な処理を挟みこみたい
	protected Command createTupleCommand(Grid owner, Tuple tuple, EditingDomain domain) {
		// Hook for subclasses; the default IdentityCommand skips the tuple.
		return IdentityCommand.INSTANCE;
	}

	///////////////////////////////////////////////////////////////
	// Dataset
	///////////////////////////////////////////////////////////////

	protected Command createDomainCommands(Collection<?> values, EditingDomain domain) {
		// Example: added tuples t1 and t2 with related objects [X, Y] and [Y, Z] give owners X, Y,
		// Z, which are then split by editing domain.
		return createChainedCommand(collectOwners(values), domain);
	}

	protected Command createTupleMoveCommand(EObject owner, Tuple tuple, int index, EditingDomain domain) {
		return IdentityCommand.INSTANCE;
	}

	// values に含まれる Tuple 毎に，所属する Dataset から関連するオブジェクトを収集する
	protected Set<EObject> collectOwners(Collection<?> values) {
		// The LinkedHashSet drops objects shared by several tuples while keeping first-seen order,
		// which later fixes the order inside each domain group.
		Set<EObject> owners = new LinkedHashSet<>();
		for (Tuple tuple : Iterables.filter(values, Tuple.class)) {
			Dataset dataset = tuple.getDataset();
			Iterables.addAll(owners, CellDescriptors.getRelatedObjects(adapterFactory, dataset, tuple));
		}
		return owners;
	}

	// owners を EditingDomain 毎にまとめ，それぞれに対するコマンドを連結する．
	protected Command createChainedCommand(Collection<?> owners, EditingDomain domain) {
		// Example: X and Z in domain D1 and Y in D2 give DomainCommandFactory commands for [X, Z]
		// and [Y], joined with chain; no owners at all gives UnexecutableCommand.INSTANCE. Groups
		// come from a HashMap, so the order between domains is not the input order.
		return groupByDomain(owners, domain).entrySet().stream()
				.map(e -> DomainCommandFactory.create(e.getKey(), e.getValue()))
				.reduce(Command::chain).orElse(UnexecutableCommand.INSTANCE);

	}

	/**
	 * Objects without an editing domain of their own fall into the group of the given domain;
	 * MoreObjects.firstNonNull throws if both are null, so domain must be non-null whenever such
	 * an object occurs.
	 */
	protected <T> Map<EditingDomain, List<T>> groupByDomain(Collection<T> values, EditingDomain domain) {
		return values.stream().collect(Collectors.groupingBy(obj -> MoreObjects.firstNonNull(AdapterFactoryEditingDomain.getEditingDomainFor(obj), domain)));
	}

}
