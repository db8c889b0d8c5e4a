/*
 * Supplies the default bean for this registry: newDefaultBean builds one through ContextUtil from
 * the "LbsInfoManager" configuration key, while createDefaultBean constructs one directly.
 */
package app.lbs;

import app.core.registry.BaseRegistry;
import app.core.registry.ContextUtil;

public final class LbsInfoProvider extends BaseRegistry {
   public static volatile LbsInfoProvider instance;

   @Override
   public final Object newDefaultBean() throws ClassNotFoundException, IllegalAccessException, InstantiationException {
      return (SingletonType)ContextUtil.newInstanceFromConfig(SingletonType.class, "LbsInfoManager");
   }

   @Override
   public final Object createDefaultBean() {
      return new SingletonType();
   }

   public LbsInfoProvider(int i) {
      super(i);
   }
}
