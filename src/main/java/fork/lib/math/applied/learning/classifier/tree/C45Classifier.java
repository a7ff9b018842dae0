/*
 * Tree classifier for trees grown from C45Node roots; it adds no behaviour of its own beyond the
 * TreeClassifier constructors.
 */
package fork.lib.math.applied.learning.classifier.tree;

import java.util.List;

public class C45Classifier extends TreeClassifier
{
	public C45Classifier(TreeNode root) throws Exception
	{
		super(root);
	}	
	public C45Classifier(TreeNode root, List<String> head) throws Exception
	{
		super(root, head);
	}
	
	
}
