// Stand-in for kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor (obfuscated name).
package model;

public interface Declaration {
    Declaration getImplementation();
}
