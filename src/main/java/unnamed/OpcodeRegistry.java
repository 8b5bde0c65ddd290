package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps operation keys to their handlers and evaluates them.
 */
public final class OpcodeRegistry
{
	private static final Map<OpcodeType, Function2> f;

	/**
	 * Builds the map from each known key to its handler.
	 */
	private static Map<OpcodeType, Function2> createRegistry()
	{
		Map<OpcodeType, Function2> f = new HashMap<OpcodeType, Function2>(32);
		register(f, PairJoiner.INSTANCE, ValueComparator.AND_OP);
		register(f, PushOpcode.INSTANCE, ValueComparator.OR_OP);
		register(f, DupOpcode.INSTANCE, ValueComparator.EQUAL_OP);
		register(f, LoadOpcode.INSTANCE, ValueComparator.NOT_OP);
		register(f, StoreOpcode.INSTANCE, ValueComparator.GREATER_OP);
		register(f, AddOpcode.INSTANCE, ValueComparator.LESS_OP);
		register(f, AmpersandJoinOperator.INSTANCE, JumpHandler.INSTANCE);
		register(f, ConstOpcode.INSTANCE, BinaryOp2.CONST_OP);
		register(f, SeparatorJoiner.INSTANCE, BinaryOp2.SEPARATOR_OP);
		register(f, LongOpcode.INSTANCE, BinaryOp2.LONG_OP);
		register(f, FieldOpcode.INSTANCE, FieldHandler.INSTANCE);
		register(f, FloatOpcode.INSTANCE, BinaryOp2.FLOAT_OP);
		register(f, DoubleOpcode.INSTANCE, BinaryOp2.DOUBLE_OP);
		register(f, InvokeOpcode.INSTANCE, NegateOperation.INSTANCE);
		register(f, UnaryPlusFunction.INSTANCE, ColorConverter2.INSTANCE);
		register(f, BlankNode.INSTANCE, ArrayHandler.INSTANCE);
		register(f, ListSeparator.INSTANCE, ReturnHandler.INSTANCE);
		return f;
	}

	/**
	 * Registers a handler for the given key; the key's class must have exactly one private constructor.
	 */
	private static void register(Map<OpcodeType, Function2> f, OpcodeType l, Function2 h)
	{
		Constructor<?>[] ctors = l.getClass().getDeclaredConstructors();
		if ((ctors.length > 1) || !Modifier.isPrivate(ctors[0].getModifiers()))
		{
			throw new RuntimeException(CollectionUtil.j("") + l.getClass().getName() + SuffixDecoder.decode(""));
		}
		f.put(l, h);
	}

	/**
	 * Evaluates the handler registered for the given key.
	 * Keys without a registered handler are dispatched by their index.
	 * Throws if the key is null or cannot be dispatched.
	 */
	public static Value decodeInstruction(OpcodeType signature, Value[] args, EvalContext ctx)
	{
		if (signature == null)
		{
			throw new IllegalArgumentException(CollectionUtil.j(""));
		}
		Function2 f = OpcodeRegistry.f.get(signature);
		if (f != null)
		{
			return f.apply(args, ctx.getRowIndex(), (short) ctx.getColumnIndex());
		}
		if (signature instanceof MethodDescriptor2)
		{
			MethodDescriptor2 rts = (MethodDescriptor2) signature;
			int tagId = rts.index();
			switch (tagId)
			{
				case 148: return CompareHandler.INSTANCE.evaluate(args, ctx);
				case 255: return FunctionDispatcher.INSTANCE.evaluate(args, ctx);
				default:
					return TagRegistry.getElement(tagId).apply(args, ctx.getRowIndex(), (short) ctx.getColumnIndex());
			}
		}
		throw new RuntimeException(SuffixDecoder.decode("") + signature.getClass().getName() + CollectionUtil.j(""));
	}

	private OpcodeRegistry()
	{
	}

	static
	{
		f = createRegistry();
	}
}
