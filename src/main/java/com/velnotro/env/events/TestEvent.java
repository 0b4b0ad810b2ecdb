/*
 * Wraps one boolean that can be read and written directly as a public field or through its
 * accessors.
 */
package com.velnotro.env.events;

public class TestEvent {
	public boolean isTest;
	
	public TestEvent(boolean isTest){
		this.isTest = isTest;
	}

	public boolean isTest() {
		return isTest;
	}

	public void setTest(boolean isTest) {
		this.isTest = isTest;
	}
	
	
}
