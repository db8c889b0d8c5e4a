// Stand-in for the mPaaS IP-rank grader (obfuscated name): m the instance, k grades a host's models by their success rate.
package a5;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 m() {
        return INSTANCE;
    }

    public void k(java.util.List<?> models) {
        for (Object o : models) {
            ipmodel.IpRankModel model = (ipmodel.IpRankModel) o;
            model.grade = (model.successCount + 1f) / (model.successCount + model.failCount + 2f);
        }
    }
}
