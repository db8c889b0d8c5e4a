/*
 * Lazily creates one shared AmnetManager with double-checked locking and keeps it in a static
 * field, so later calls return the same object without taking the lock.
 */
package app.common;

import amnet.AmnetManager;

import app.media.signature.Logger2;

public abstract class AmnetBeanFactory {
   /**
    * Volatile so that a thread skipping the lock still sees a fully published manager; null means
    * the manager is not created yet or creation failed.
    */
   public static volatile AmnetManager instance;

   public static final AmnetManager getBean() {
      AmnetManager bean = instance;
      if (bean != null) {
         return bean;
      }

      Class<AmnetManager> beanClass = AmnetManager.class;
      AmnetManager current;
      // Locks on the AmnetManager class object; re-reading instance inside the lock keeps two
      // threads that both saw null from each creating a manager.
      synchronized (beanClass) {
         current = instance;
         if (current == null) {
            AmnetManager created;
            try {
               // never taken; keeps the ClassNotFoundException handler legal
               if (false) {
                  throw (ClassNotFoundException)null;
               }
               created = beanClass.newInstance();
            } catch (ClassNotFoundException e) {
               // On any reflection failure null is stored, so instance stays null and the next
               // call tries creation again.
               Logger2.logThrowable("AmnetManagerBeanFactory", e);
               created = null;
            } catch (InstantiationException e) {
               Logger2.logThrowable("AmnetManagerBeanFactory", e);
               created = null;
            } catch (IllegalAccessException e) {
               Logger2.logThrowable("AmnetManagerBeanFactory", e);
               created = null;
            }

            instance = created;
            return created;
         }
      }

      return current;
   }
}
