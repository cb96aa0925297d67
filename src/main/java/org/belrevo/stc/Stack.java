/*
 * Fixed-capacity array stack of doubles, where top is -1 when empty. push ignores values once
 * full, pop returns 0.0 when empty, and peek(i) counts down from the top.
 */
package org.belrevo.stc;

public class Stack {
	private int size;
	private double arr[];
	private int top;

	/**
	 * Constructor for Stack.
	 */
	public Stack(int p_size) {
		super();
		size = p_size;
		arr = new double[size];
		top = -1;
	}

	public void push(double val) {
		if (!isFull())
			arr[++top] = val;
	}

	public double pop() {
		if (!isEmpty())
			return (arr[top--]);
		return 0.0;
	}

	public boolean isEmpty() {
		return (top == -1);
	}

	public boolean isFull() {
		return (top == size - 1);
	}

	public int getSize() {
		return top + 1;
	}

	public double peek(int index) {
		return arr[top - index];
	}
}
