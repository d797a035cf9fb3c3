package grid.edit;

import com.google.common.base.Equivalence;

import java.util.List;

import net.dalvavo.table.Dataset;
import net.dalvavo.table.Table;
import net.dalvavo.table.Tuple;

/**
 * Answers a table's datasets with tuples. The host application implements it and hands it in
 * through the adapter factory it gives GridAdapterFactory, adapting its Table to this type.
 */
public interface TupleSource {

    /**
     * The tuples that the datasets of the table give, in order.
     */
    Iterable<Tuple> createTuples(Table table, List<Dataset> datasets);

    /**
     * Tells when an existing row stands for the same data as a new tuple, so that it is kept.
     */
    Equivalence<Tuple> getTupleEquivalence(Table table);

}
