/*
 * Declares an empty adapter class with no fields or methods.
 */
package com.garledor.app.talenthire.adapters;

public class LanguagesAdapter {
}
