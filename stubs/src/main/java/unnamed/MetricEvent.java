// Stand-in for ML Kit's metric event names: the one logged here.
package unnamed;

public enum MetricEvent {
    INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN
}
