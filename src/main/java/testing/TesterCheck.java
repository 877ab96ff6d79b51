/*
 * Exact, case-sensitive match called on the constant, so null or "True" give false without
 * throwing.
 */
package testing;

/**
 * Premium access for testers: the tester_mode string resource grants it only when it reads "true"; the shipped value
 * is "false".
 */
public final class TesterCheck {
    public static boolean isTester(String testerMode) {
        return "true".equals(testerMode);
    }
}
