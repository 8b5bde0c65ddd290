/*
 * Parses an expression string into a node tree, checks the tree's function calls and variable
 * names against resolvers taken from the settings, and wraps the root in a method-style or
 * value-style object. Parsed trees are kept in two static maps that every instance shares, so each
 * distinct text is parsed once per cache generation. The constructor wraps the resolvers in
 * caching wrappers. createMethod and createValue both go through resolveRoot, which parses, binds
 * and strips a wrapper node. bind visits the tree through the wrappers and then swaps each wrapper
 * for the object it holds.
 */
package unnamed;

import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ExpressionFactory implements ExpressionVisitor {
    private String expression;
    private Handler2 variableMapper;
    /**
     * Static, so every factory shares it; it maps expression text to the newest generation of
     * parsed trees, and parseCacheOverflow holds the generation before it.
     */
    private static final Map parseCache= new ConcurrentHashMap(5000);
    private static final Map parseCacheOverflow= new ConcurrentHashMap(5000);
    private static final int MAX_CACHE_SIZE= 5000;
    private MethodLookup functionMapper;

    public Expression createMethod(Class returnType, Class[] parameterTypes) throws ProcessingException3 {
        final Expression result;
        final ReflectionHandle parsedExpression= resolveRoot();
        // Method-invoker and field-access roots need the resolvers at call time, so
        // SerialInvocable keeps them; a LiteralNode root needs neither, so MethodExpression gets
        // only the text and the signature.
        if (parsedExpression instanceof ReflectMethodInvoker || parsedExpression instanceof ProxyFieldAccessor) {
            result= new SerialInvocable(expression, parsedExpression, functionMapper, variableMapper, returnType, parameterTypes);
        }
        else if (parsedExpression instanceof LiteralNode) {
            result= new MethodExpression(expression, returnType, parameterTypes);
        }
        else {
            throw new ProcessingException3(LiteralsB.decodeLiteral("") + expression);
        }

        return result;
    }

    private ReflectionHandle resolveRoot() throws ProcessingException3 {
        final ReflectionHandle parsedExpression= parseCached(expression);
        bind(parsedExpression);
        final ReflectionHandle rootNode;
        // parseCached has already stripped one such wrapper, so this removes a second level when
        // one is present; bind has run first, so the visitor also sees that wrapper.
        if (parsedExpression instanceof IndirectNode || parsedExpression instanceof DelegatingFieldAccessor) {
            rootNode= parsedExpression.getChild(0);
        }
        else {
            rootNode= parsedExpression;
        }
        return rootNode;
    }

    public void visit(ReflectionHandle node) throws ProcessingException3 {
        if (node instanceof MethodReference) {
            MethodReference method= (MethodReference) node;
            // Any function call requires a function resolver, and the field stays null when the
            // settings supplied none.
            if (functionMapper == null) {
                throw new ProcessingException3(ErrorFactory.create(StringDecoderA.decode("")));
            }

            Method returnType= functionMapper.findMethod(method.getMethodName(), method.getParamTypes());
            if (returnType == null) {
                throw new ProcessingException3(ErrorFactory.create(LiteralsB.decodeLiteral(""), method.getDescription()));
            }

            // For example, a resolved method taking 2 parameters but called with 3 argument nodes
            // throws here.
            int parameterCount= returnType.getParameterTypes().length;
            if (node.getChildCount() != parameterCount) {
                throw new ProcessingException3(ErrorFactory.create(StringDecoderA.decode(""), method.getDescription(),
                                                                     parameterCount + "", node.getChildCount() + ""));
            }
        }
        else if (node instanceof ProxyFieldAccessor) {
            // Without a variable resolver, variable names go unchecked; with one, the label is
            // looked up and the returned value is not used.
            if (variableMapper != null) {
                String fieldName= ((ProxyFieldAccessor) node).getLabel();
                variableMapper.get(fieldName);
            }
        }
    }

    public CachedValue createValue(Class expectedType) throws ProcessingException3 {
        final ReflectionHandle parsedExpression= resolveRoot();

        return new RemoteReference(expression, parsedExpression, functionMapper, variableMapper, expectedType);
    }

    private final static ReflectionHandle parseCached(String expression) throws ProcessingException3 {
        // Checked first because ConcurrentHashMap rejects null keys on get.
        if (expression == null) {
            throw new ProcessingException3(ErrorFactory.create(LiteralsB.decodeLiteral("")));
        }

        ReflectionHandle exprAST= (ReflectionHandle) parseCache.get(expression);
        if (exprAST == null) {
            exprAST= (ReflectionHandle) parseCacheOverflow.get(expression);

            if (exprAST == null) {
                try {
                    exprAST= new ExpressionParser(new StringReader(expression)).parseExpression();
                    // A concatenation with one child is replaced by that child; otherwise every
                    // non-literal child must have the exact class of the first non-literal child,
                    // so two different classes throw while literals between them are ignored.
                    if (exprAST instanceof ConcatFunction2) {
                        int childCount = exprAST.getChildCount();
                        if (childCount == 1) {
                            exprAST= exprAST.getChild(0);
                        }
                        else {
                            Class lastType= null;

                            ReflectionHandle child= null;
                            for (int i= 0; i < childCount; i++) {
                                child= exprAST.getChild(i);
                                if (!(child instanceof LiteralNode)) {
                                    if (lastType == null) {
                                        lastType= child.getClass();
                                    }
                                    else {
                                        if (!lastType.equals(child.getClass())) {
                                            throw new ProcessingException3(ErrorFactory.create(StringDecoderA.decode(""), expression));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    
                    if (exprAST instanceof IndirectNode || exprAST instanceof DelegatingFieldAccessor) {
                        exprAST= exprAST.getChild(0);
                    }
                    // Generation rotation: once the main map exceeds 5000 entries, the old
                    // overflow is dropped, the main map becomes the overflow and is cleared, so a
                    // tree survives one more generation and lookups must check both maps.
                    if (parseCache.size() > MAX_CACHE_SIZE) {
                        parseCacheOverflow.clear();
                        parseCacheOverflow.putAll(parseCache);
                        parseCache.clear();
                    }
                    parseCache.put(expression, exprAST);
                }
                catch (ParseException2 e) {
                    // Parser errors are rethrown with the expression text and the original
                    // exception as cause.
                    throw new ProcessingException3(LiteralsB.decodeLiteral("") + expression, e);
                }
            }
        }

        return exprAST;
    }

    /**
     * Uses the shared cache but skips binding, so no function or variable checks are made.
     */
    public static final ReflectionHandle parse(String expression) throws ProcessingException3 {
        ReflectionHandle result= parseCached(expression);
        return result;
    }

    private void bind(ReflectionHandle node) throws ProcessingException3 {
        // Lookups during the visit go through the caching wrappers; afterwards the fields hold the
        // wrapped objects, so a later bind on the same factory looks up through those directly.
        node.accept(this);

        if (functionMapper instanceof CachingMethodLookup) {
            functionMapper= ((CachingMethodLookup) functionMapper).getDelegate();
        }

        if (variableMapper instanceof CachingLookup) {
            variableMapper= ((CachingLookup) variableMapper).getCache();
        }
    }

    public ExpressionFactory(String expression, SettingsBase config) throws ProcessingException3 {
        super();
        this.expression= expression;
        MethodLookup functionResolver= config.getTertiaryHandler();
        Handler2 variableResolver= config.getPrimaryHandler();

        // A null resolver leaves its field null, which makes visit reject function calls and skip
        // variable checks.
        if (functionResolver != null) {
            this.functionMapper= new CachingMethodLookup(functionResolver);
        }

        if (variableResolver != null) {
            this.variableMapper= new CachingLookup(variableResolver);
        }
    }
}
