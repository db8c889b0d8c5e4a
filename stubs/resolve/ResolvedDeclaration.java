// Stand-in for a resolved Kotlin-reflect declaration (obfuscated name).
package resolve;

public interface ResolvedDeclaration extends model.Declaration {
    Object resolve(runtime.Function function);
}
