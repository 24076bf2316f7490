// Stand-in of Forge's ModFileScanData, read by ClassGraph.
package net.minecraftforge.forgespi.language;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.Type;

import io.github.classgraph.AnnotationInfo;
import io.github.classgraph.AnnotationParameterValue;
import io.github.classgraph.ClassGraph;
import io.github.classgraph.ClassInfo;
import io.github.classgraph.ScanResult;

public class ModFileScanData {
	private final List<AnnotationData> annotations = new ArrayList<>();

	public ModFileScanData(String modFile) {
		try (ScanResult scan = new ClassGraph().overrideClasspath(modFile).enableAnnotationInfo().scan()) {
			// Keeps only class annotations; Forge's also lists those on fields and methods.
			for (ClassInfo type : scan.getAllClasses())
				for (AnnotationInfo annotation : type.getAnnotationInfo())
					annotations.add(new AnnotationData(annotation, type));
		}
	}

	public List<AnnotationData> getAnnotations() {
		return annotations;
	}

	public static class AnnotationData {
		private final Type annotationType;
		private final Type classType;
		private final Map<String, Object> annotationData = new HashMap<>();

		AnnotationData(AnnotationInfo annotation, ClassInfo type) {
			annotationType = Type.getObjectType(annotation.getName().replace('.', '/'));
			classType = Type.getObjectType(type.getName().replace('.', '/'));
			for (AnnotationParameterValue value : annotation.getParameterValues())
				annotationData.put(value.getName(), value.getValue());
		}

		public Type getAnnotationType() {
			return annotationType;
		}

		public Type getClassType() {
			return classType;
		}

		public Map<String, Object> getAnnotationData() {
			return annotationData;
		}
	}
}
