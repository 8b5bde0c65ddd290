package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A defined name of a workbook: its formula parsed into reverse Polish tokens and rendered back. */
class NamedSlotTest {

    private Context book;
    private SlotEntry slot;
    private NamedSlot name;

    @BeforeEach
    void setUp() {
        book = new SimpleMesh();
        slot = new SlotEntry("Total", 0);
        book.getSlotSequence().add(slot);
        name = new NamedSlot(book, slot);
    }

    private static Class<?>[] classes(Node2[] nodes) {
        Class<?>[] result = new Class<?>[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            result[i] = nodes[i].getClass();
        }
        return result;
    }

    @Test
    void formulaIsStoredInReversePolishOrderAndReadBack() {
        name.setValue("1+2*3");
        Node2[] nodes = slot.getNodes();
        // * binds tighter than +: 1 2 3 * +
        assertArrayEquals(new Class<?>[] { DoubleAtom.class, DoubleAtom.class, DoubleAtom.class,
                LongOpcode.class, ConstOpcode.class }, classes(nodes));
        assertEquals(1.0, ((DoubleAtom) nodes[0]).value());
        assertEquals(3.0, ((DoubleAtom) nodes[2]).value());
        assertEquals("1+2*3", name.getValue());
    }

    @Test
    void parenthesesUnaryMinusAndPercentFollowOperatorPriority() {
        name.setValue("(1+2)*3");
        assertArrayEquals(new Class<?>[] { DoubleAtom.class, DoubleAtom.class, ConstOpcode.class,
                WrappingNode.class, DoubleAtom.class, LongOpcode.class }, classes(slot.getNodes()));

        // unary minus binds tighter than ^: (-2)^2
        name.setValue("-2^2");
        assertArrayEquals(new Class<?>[] { DoubleAtom.class, InvokeOpcode.class, DoubleAtom.class,
                FloatOpcode.class }, classes(slot.getNodes()));

        // % applies to its operand before the product, comparison comes last
        name.setValue("1*50%<=2");
        assertArrayEquals(new Class<?>[] { DoubleAtom.class, DoubleAtom.class, FieldOpcode.class,
                LongOpcode.class, DoubleAtom.class, LoadOpcode.class }, classes(slot.getNodes()));
        assertEquals("1*50%<=2", name.getValue());
    }

    @Test
    void referencesTakeTheOperandClassOfTheirPlace() {
        // a name's formula yields a reference: the area keeps the reference class
        name.setValue("$A$1:B2");
        Node2[] area = slot.getNodes();
        assertInstanceOf(AreaMarker.class, area[0]);
        assertEquals(Node2.CLASS_REF, area[0].getFlagBits());
        assertEquals("$A$1:B2", name.getValue());

        // the operand of an operator is read as a value
        name.setValue("C3&\"x\"");
        Node2[] joined = slot.getNodes();
        assertInstanceOf(DataFrame.class, joined[0]);
        assertEquals(Node2.CLASS_VALUE, joined[0].getFlagBits());
        assertInstanceOf(AmpersandJoinOperator.class, joined[2]);
        assertEquals("C3&\"x\"", name.getValue());
    }

    @Test
    void badFormulasAndNamesAreRejected() {
        assertThrows(IllegalArgumentException.class, () -> name.setValue("(1+2"));
        assertThrows(IllegalArgumentException.class, () -> name.setValue("NoSuchName+1"));
        assertThrows(IllegalArgumentException.class, () -> name.setValue("1+"));

        assertThrows(IllegalArgumentException.class, () -> name.rename("2nd"));
        assertThrows(IllegalArgumentException.class, () -> name.rename("a b"));
        SlotEntry other = new SlotEntry("Rate", 0);
        book.getSlotSequence().add(other);
        // the same name in the same scope, whatever its case, is a duplicate
        assertThrows(IllegalArgumentException.class, () -> new NamedSlot(book, other).rename("TOTAL"));
        // in another scope (a sheet's own name) it is allowed
        SlotEntry local = new SlotEntry("Rate", 1);
        book.getSlotSequence().add(local);
        new NamedSlot(book, local).rename("total");
        assertEquals("total", local.getName());

        slot.setFlag(true);
        assertThrows(IllegalStateException.class, () -> name.getValue());
    }
}
