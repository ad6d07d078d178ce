// Stand-in for the consent SDK (user messaging), under the names Go_To_Content uses; written from the app's calls, not the vendor's code.
package request;

/** Parameters of a consent information update. */
public class RequestParameters {
    public RequestParameters(int value) {
    }
}
