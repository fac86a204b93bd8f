/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package com.BV.LinearGradient;

public final class R_2 {
}
