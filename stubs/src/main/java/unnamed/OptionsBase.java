// Stand-in for the unidentified library options base (like GMS Api.ApiOptions) of DefaultOptions: nothing calls a member of it.
package unnamed;

public abstract class OptionsBase {
}
