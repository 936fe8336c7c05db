// Stand-in for Compose foundation's MutatePriority, as ScrollTarget names it (compile-only: nothing scrolls through it).
package unnamed;

public enum ScrollMode {
    Default, UserInput, PreventUserInput
}
