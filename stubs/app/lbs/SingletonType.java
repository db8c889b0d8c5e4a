// Stand-in for the Alipay LBS info manager bean (descriptive name app.lbs.SingletonType).
package app.lbs;

public class SingletonType {
}
