// Stand-in for the marker annotation the serialization plugin puts on a $serializer: it carries nothing.
package unnamed;

public @interface HiddenApi {}
