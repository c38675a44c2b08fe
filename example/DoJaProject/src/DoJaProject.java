/**
 * The sample project's application class.
 */
public class DoJaProject {
}
