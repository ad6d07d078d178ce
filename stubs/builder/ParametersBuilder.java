// Stand-in for the consent SDK (user messaging), under the names Go_To_Content uses; written from the app's calls, not the vendor's code.
package builder;

/** Builder of the consent request parameters; Go_To_Content only constructs it. */
public class ParametersBuilder {
}
