/*
 * Holds no state or behaviour; the class has only an empty constructor.
 */
package com.garledor.app.talenthirecorp;

public class TextToHireDashboard {
public TextToHireDashboard() {
	super();
}
}
