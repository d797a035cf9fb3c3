/*
 * Swaps the tuples of a list for a new sequence as an undoable command, reusing old tuples that
 * equal new ones. prepare() computes the result once; execute and redo write it into the target,
 * and undo writes back the snapshot.
 */
package grid.edit;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Replaces the tuples of a list with new ones, keeping each old tuple that equals a new one.
 */
public class ReplaceTuplesCommand extends AbstractCommand {

    protected final EList<Tuple> target;
    protected final Iterable<Tuple> tuples;
    protected List<Tuple> oldTuples;
    protected List<Tuple> newTuples;

    public ReplaceTuplesCommand(EditingDomain domain, EList<Tuple> target, Iterable<Tuple> tuples) {
        super("ReplaceTuplesCommand", "Replace the tuples of a list");
        this.target = target;
        this.tuples = tuples;
    }

    /**
     * Matching in prepare() goes through this method, so a subclass can match on something other
     * than equals.
     */
    protected boolean equals(Object left, Object right) {
        return Objects.equals(left, right);
    }

    /**
     * Each new tuple takes the first unused old tuple equal to it, else stands itself.
     */
    @Override
    protected boolean prepare() {
        // Example: target [A, B] and tuples [B2, C], where B2 equals B, give [B, C] and drop A;
        // tuples equal to A and B give [A, B], so prepare() returns false. Two equal new tuples
        // take two distinct old ones.
        oldTuples = new ArrayList<>(target);
        List<Tuple> unused = new ArrayList<>(target);
        newTuples = new ArrayList<>();
        for (Tuple tuple : tuples) {
            Tuple match = unused.stream().filter(old -> equals(old, tuple)).findFirst().orElse(null);
            unused.remove(match);
            newTuples.add(match != null ? match : tuple);
        }
        return !newTuples.equals(oldTuples);
    }

    @Override
    public void execute() {
        ECollections.setEList(target, newTuples);
    }

    @Override
    public void undo() {
        ECollections.setEList(target, oldTuples);
    }

    @Override
    public void redo() {
        execute();
    }

}
