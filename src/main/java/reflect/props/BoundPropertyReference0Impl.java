/*
 * Concrete, instantiable form of BoundPropertyReference0 that takes only the bound receiver.
 */
package reflect.props;

public class BoundPropertyReference0Impl extends BoundPropertyReference0 {
    public BoundPropertyReference0Impl(Object receiver) {
        super(receiver);
    }
}
