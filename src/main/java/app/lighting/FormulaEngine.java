package app.lighting;

import java.util.HashMap;
import java.util.Map;

/**
 * Evaluates the server's lighting formulas: numbers, constants, variables, functions name(arg, ...)
 * and binary operators by precedence. Built in: + and - (20), * / % (30), ^ (40, right to left),
 * unary minus and plus, and the functions abs, ceil, exp, floor, log, log2, max, min, pow, round,
 * sqrt. evaluate(begin, end) reads expression from begin to end inclusive; errors throw
 * FormulaRuntimeException.
 */
public class FormulaEngine {

	public interface Arguments {
		/** Evaluates the function's next argument. */
		double next();
	}

	public interface Function {
		double call(String name, Arguments args);
	}

	public interface BinaryOperation {
		double apply(double val1, char operator, double val2);
	}

	/**
	 * An operator: its symbol, the precedence at which it takes its left operand and the one at
	 * which it parses its right operand (lower on the right: right to left), its side ('B' for a
	 * binary operator) and whether the engine itself defines it.
	 */
	public static final class Operator {
		public final char symbol;
		public final int precedence;
		public final int rightPrecedence;
		public final int side;
		public final boolean internal;
		public final BinaryOperation operation;

		public Operator(char symbol, int precedence, int rightPrecedence, int side, boolean internal,
				BinaryOperation operation) {
			this.symbol = symbol;
			this.precedence = precedence;
			this.rightPrecedence = rightPrecedence;
			this.side = side;
			this.internal = internal;
			this.operation = operation;
		}
	}

	public String expression = "";
	public int position;
	public final Map<String, Double> constants = new HashMap<>();
	public final Map<String, Double> variables = new HashMap<>();
	public final Map<String, Function> functions = new HashMap<>();
	public final Map<Character, Operator> operators = new HashMap<>();

	private int end;

	public FormulaEngine() {
		BinaryOperation arithmetic = new BinaryOperation() {
			@Override
			public double apply(double val1, char operator, double val2) {
				switch( operator ) {
				case '+': return val1 + val2;
				case '-': return val1 - val2;
				case '*': return val1 * val2;
				case '/': return val1 / val2;
				case '%': return val1 % val2;
				default: return Math.pow(val1, val2);
				}
			}
		};
		addOperator(new Operator('+', 20, 20, 'B', true, arithmetic));
		addOperator(new Operator('-', 20, 20, 'B', true, arithmetic));
		addOperator(new Operator('*', 30, 30, 'B', true, arithmetic));
		addOperator(new Operator('/', 30, 30, 'B', true, arithmetic));
		addOperator(new Operator('%', 30, 30, 'B', true, arithmetic));
		addOperator(new Operator('^', 40, 39, 'B', true, arithmetic));
		Function math = new Function() {
			@Override
			public double call(String name, Arguments args) {
				switch( name ) {
				case "abs": return Math.abs(args.next());
				case "ceil": return Math.ceil(args.next());
				case "exp": return Math.exp(args.next());
				case "floor": return Math.floor(args.next());
				case "log": return Math.log(args.next());
				case "log2": return Math.log(args.next()) / Math.log(2.0);
				case "max": return Math.max(args.next(), args.next());
				case "min": return Math.min(args.next(), args.next());
				case "pow": return Math.pow(args.next(), args.next());
				case "round": return Math.round(args.next());
				default: return Math.sqrt(args.next());
				}
			}
		};
		for( String name : new String[] { "abs", "ceil", "exp", "floor", "log", "log2", "max", "min", "pow", "round", "sqrt" } )
			addFunction(name, math, true);
	}

	public void addOperator(Operator operator) {
		operators.put(operator.symbol, operator);
	}

	/**
	 * @param replace false keeps a function already registered under the name
	 */
	public void addFunction(String name, Function function, boolean replace) {
		checkVariableName(name);
		if( replace || !functions.containsKey(name) )
			functions.put(name, function);
	}

	public void setConstant(String name, double value) {
		checkVariableName(name);
		constants.put(name, value);
	}

	public void setVariable(String name, double value) {
		checkVariableName(name);
		if( constants.containsKey(name) )
			throw new IllegalArgumentException("Cannot set the constant " + name);
		variables.put(name, value);
	}

	/** A name starts with a letter and goes on with letters, digits or '_'. */
	public void checkVariableName(String name) {
		boolean valid = name != null && !name.isEmpty() && Character.isLetter(name.charAt(0));
		for( int i = 1; valid && i < name.length(); i++ )
			valid = Character.isLetterOrDigit(name.charAt(i)) || name.charAt(i) == '_';
		if( !valid )
			throw new IllegalArgumentException("Invalid name: " + name);
	}

	public double evaluate(int begin, int last) {
		position = begin;
		end = last + 1;
		double result = parse(0);
		skipSpaces();
		if( position < end )
			throw error("Unexpected '" + expression.charAt(position) + "'");
		return result;
	}

	private double parse(int minPrecedence) {
		double left = operand();
		while( true ) {
			skipSpaces();
			Operator operator = position < end ? operators.get(expression.charAt(position)) : null;
			if( operator == null || operator.precedence <= minPrecedence )
				return left;
			position++;
			double right = parse(operator.rightPrecedence);
			left = operator.operation.apply(left, operator.symbol, right);
		}
	}

	private double operand() {
		skipSpaces();
		if( position >= end )
			throw error("Missing operand");
		char c = expression.charAt(position);
		if( c == '-' || c == '+' ) {
			position++;
			double value = parse(30);
			return c == '-' ? -value : value;
		}
		if( c == '(' ) {
			position++;
			double value = parse(0);
			expect(')');
			return value;
		}
		int start = position;
		if( Character.isDigit(c) || c == '.' ) {
			while( position < end && (Character.isDigit(expression.charAt(position)) || expression.charAt(position) == '.') )
				position++;
			try {
				return Double.parseDouble(expression.substring(start, position));
			} catch( NumberFormatException e ) {
				throw error("Invalid number " + expression.substring(start, position));
			}
		}
		if( !Character.isLetter(c) )
			throw error("Unexpected '" + c + "'");
		while( position < end && (Character.isLetterOrDigit(expression.charAt(position)) || expression.charAt(position) == '_') )
			position++;
		final String name = expression.substring(start, position);
		skipSpaces();
		if( position < end && expression.charAt(position) == '(' ) {
			Function function = functions.get(name);
			if( function == null )
				throw error("Unknown function " + name);
			position++;
			double value = function.call(name, new Arguments() {
				boolean first = true;

				@Override
				public double next() {
					skipSpaces();
					if( !first )
						expect(',');
					first = false;
					return parse(0);
				}
			});
			expect(')');
			return value;
		}
		Double value = constants.containsKey(name) ? constants.get(name) : variables.get(name);
		if( value == null )
			throw error("Unknown variable " + name);
		return value;
	}

	private void expect(char c) {
		skipSpaces();
		if( position >= end || expression.charAt(position) != c )
			throw error("Expected '" + c + "'");
		position++;
	}

	private void skipSpaces() {
		while( position < end && expression.charAt(position) == ' ' )
			position++;
	}

	private FormulaRuntimeException error(String message) {
		return new FormulaRuntimeException(message + " at " + position + " in \"" + expression + "\"");
	}
}
