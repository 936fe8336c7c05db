/*
 * Annotation holding an int value and a DefaultMode that is DEFAULT unless set.
 */
package unnamed;

public @interface ApiOption {
   int value();

   DefaultMode getMode() default DefaultMode.DEFAULT;
}
